/*
 * Amount and product name as strings; the pay test expects money "600" to reach the SDK as "6.0",
 * divided by 100.
 */
package com.dralato.release.model;

public class GamePayInfo {
	private String money;
	private String productName;

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}
}
