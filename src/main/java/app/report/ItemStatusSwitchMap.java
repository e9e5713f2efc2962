/*
 * Maps each WaterfallItemStatus ordinal to a case number from 1 to 6 so a switch can dispatch on
 * it; constants not listed keep 0.
 */
package app.report;

import ir.tapsell.plus.model.WaterfallItemStatus;

public abstract class ItemStatusSwitchMap {
    /**
     * Sized from the enum's constant count at class load, so every ordinal has a slot.
     */
    public static final int[] $SwitchMap$ir$tapsell$plus$model$WaterfallItemStatus = new int[WaterfallItemStatus.values().length];

    static {
        // Each assignment has its own catch, so a constant absent at run time leaves just its slot
        // at 0 instead of failing class initialization.
        try {
            $SwitchMap$ir$tapsell$plus$model$WaterfallItemStatus[WaterfallItemStatus.ShowError.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$model$WaterfallItemStatus[WaterfallItemStatus.Show.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$model$WaterfallItemStatus[WaterfallItemStatus.RequestError.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$model$WaterfallItemStatus[WaterfallItemStatus.Filled.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$model$WaterfallItemStatus[WaterfallItemStatus.Timeout.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$model$WaterfallItemStatus[WaterfallItemStatus.Requested.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
