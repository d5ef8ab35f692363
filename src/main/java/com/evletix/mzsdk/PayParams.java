/*
 * A mutable order that the game fills through setters and passes to the channel's pay call.
 * Nothing is checked, so unset text stays null and unset numbers stay 0.
 */
package com.evletix.mzsdk;

/** An order as the game asks for it; the price is in cents. */
public class PayParams {

	private String orderID;
	private String productId;
	private String productName;
	/**
	 * For example, 600 means 6.00. The tests see it reach Baidu unchanged as totalPriceCent 600.
	 */
	private int price;
	private int ratio;
	/**
	 * Opaque to the SDK; the tests see it come back in PayResult on success.
	 */
	private String extension;

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getRatio() {
		return ratio;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}
}
