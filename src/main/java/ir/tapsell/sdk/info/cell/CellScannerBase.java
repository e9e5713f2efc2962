package ir.tapsell.sdk.info.cell;

/**
 * Marker type taken by the public constructors of the cell strategies.
 */
abstract class CellScannerBase {
}
