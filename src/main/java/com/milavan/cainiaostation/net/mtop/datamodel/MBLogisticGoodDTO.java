/*
 * One goods line with all six fields as Strings, quantity and price included, so callers must
 * parse any numbers.
 */
package com.milavan.cainiaostation.net.mtop.datamodel;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MBLogisticGoodDTO implements IMTOPDataObject
{
    public String title;
    public String quantity;
    public String itemPic;
    public String itemId;
    public String itemSku;
    public String price;
}
