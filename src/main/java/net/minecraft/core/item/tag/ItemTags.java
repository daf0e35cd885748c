package net.minecraft.core.item.tag;

public class ItemTags {
	/** Items that do not break blocks when swung in a mode without the breaking animation. */
	public static final String PREVENT_CREATIVE_MINING = "prevent_creative_mining";
}
