/*
 * Banner sizes; AppLovin maps only the first three and returns null for the rest.
 */
package ir.tapsell.plus;

public enum TapsellPlusBannerType {
    BANNER_320x50,
    BANNER_300x250,
    BANNER_728x90,
    BANNER_468x60,
    BANNER_250x250,
    BANNER_320x100,
    BANNER_160x600,
    BANNER_320x90
}
