// Stand-in for Minecraft's MerchantInventory: two payment slots and the
// result of the offer that they pay for.
package net.minecraft;

import java.util.Arrays;
import java.util.List;

public class class_1725 {
	private final List<class_1914> offers;
	private final class_1799[] slots = new class_1799[3];

	public class_1725(List<class_1914> offers) {
		this.offers = offers;
		Arrays.fill(slots, class_1799.field_8037);
	}

	public class_1799 getStack(int slot) {
		return slots[slot];
	}

	public void setStack(int slot, class_1799 stack) {
		slots[slot] = stack;
		if (slot < 2) {
			method_7645();
		}
	}

	public void method_7645() {
		class_1799 first = slots[0];
		class_1799 second = slots[1];
		class_1914 offer = offers.stream().filter(o -> o.matches(first, second)).findFirst().orElse(null);
		slots[2] = offer == null ? class_1799.field_8037 : offer.method_18019();
	}
}
