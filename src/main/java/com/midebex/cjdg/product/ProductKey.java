/*
 * Form parameter names shared by the request methods. As interface fields, they are all implicitly
 * public static final constants.
 */
package com.midebex.cjdg.product;

public interface ProductKey {
	public String accessToken = "accessToken";
	public static final String PAGE = "page";
	public static final String ROWS = "rows";
	public static final String BARCODE = "barCode";
	//条码
	String assoCode = "assoCode";
	//商品名称
	String productName = "productName";
	//商品企划主题名
	String issueTopicName = "issueTopicName";
	//吊牌价
	String tagPrice = "tagPrice";
	//大类
	String bigCate = "bigCate";
	//中类
	String midCate = "midCate";
	//状态
	String status = "status";
	
	/**
	 * The value is the camel-cased "filterJson", even though the constant name is all lowercase.
	 */
	String filterjson = "filterJson";
	//商品Id
	String goodId = "goodId";
	
	String filter = "filter";
	// 准备发布列表
	String listProduct = "listProduct";

	String CATETYPE = "cateType";
	
	String PARENTCODE = "parentCode";
	
	String FABID = "fabId";
	
	String goodsId="goodsId";
	
	String columnId = "columnId";
}
