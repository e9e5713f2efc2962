package ir.tapsell.plus.model;

/**
 * The ad networks the mediation has set up, handed to the init listener.
 */
public class AdNetworks {
}
