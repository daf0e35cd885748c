package net.minecraft.client.option.enums;

import net.minecraft.core.util.helper.ITranslatable;

/**
 * The world render size as a share of the display, and whether it is scaled with linear filtering.
 */
public enum RenderScale implements ITranslatable {
	SCALE_25(0.25, true), SCALE_50(0.5, true), SCALE_75(0.75, true), SCALE_100(1.0, false), SCALE_150(1.5, true), SCALE_200(2.0, true);

	public final double scale;
	public final boolean useLinearFiltering;

	RenderScale(double scale, boolean useLinearFiltering) {
		this.scale = scale;
		this.useLinearFiltering = useLinearFiltering;
	}

	@Override
	public String getTranslationKey() {
		return (int) (scale * 100) + "%";
	}
}
