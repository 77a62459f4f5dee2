// Stand-in for the robotmedia billing library's Transaction (billing service, not rebuilt).
package net.robotmedia.billing.model;

public class Transaction {

	public enum PurchaseState { PURCHASED, CANCELLED, REFUNDED }

	public final String productId;
	public final PurchaseState purchaseState;

	public Transaction(String productId, PurchaseState purchaseState) {
		this.productId = productId;
		this.purchaseState = purchaseState;
	}
}
