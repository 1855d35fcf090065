/*
 * Declares a data-loading step and a lookup from text to a string list.
 */
package com.milavan.cainiaostation.cache.provider;

import java.util.ArrayList;

public interface ICompanyRegexProvider {

    public void loadData();

    public ArrayList<String> selectCompanyList(String clipStr);
}
