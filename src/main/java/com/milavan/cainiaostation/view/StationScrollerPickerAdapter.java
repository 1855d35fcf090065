/*
 * Data source for StationScrollerPickerView: a title, a column count from one to three, and each
 * column's texts given the selected positions of the columns before it.
 */
package com.milavan.cainiaostation.view;

import java.util.List;

public interface StationScrollerPickerAdapter {

	/**
	 * 获取标题
	 */
	public String getTitle() ;
	
	/**
	 * 获取picker列数
	 */
	public int getColumnCount() ;
	
	/**
	 * 根据column位置和已选数据列表，获取相应列的数据，
	 */
	public List<String> getTextList(int columnPos, List<Integer> positionList) ;
	
	
}
