// Stand-in for Minecraft's TradeOffer: what is bought for what is sold.
package net.minecraft;

public record class_1914(class_1799 firstBuy, class_1799 secondBuy, class_1799 sell) {
	public class_1799 method_18019() {
		return sell.copy();
	}

	boolean matches(class_1799 first, class_1799 second) {
		return pays(first, firstBuy) && pays(second, secondBuy);
	}

	private static boolean pays(class_1799 payment, class_1799 price) {
		return price.isEmpty() || payment.method_31574(price.method_7909()) && payment.method_7947() >= price.method_7947();
	}
}
