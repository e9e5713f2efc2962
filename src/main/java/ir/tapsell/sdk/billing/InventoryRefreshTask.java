/*
 * A Runnable that refreshes one manager's inventory for one item type. A BillingException is
 * logged through the owner using its result message instead of being rethrown. Other exceptions,
 * such as the RuntimeException from parseResponseCode, are not caught here.
 */
package ir.tapsell.sdk.billing;

public class InventoryRefreshTask implements Runnable{
    private BillingManager manager;
    final TapsellIabManager owner;
    private String itemType;


    public InventoryRefreshTask(TapsellIabManager owner, BillingManager manager, String itemType) {
        this.owner = owner;
        this.manager = manager;
        this.itemType = itemType;
    }

    @Override
    public void run() {
        try{
            manager.refreshInventory(itemType);
        }
        catch (BillingException e) {
            owner.log(e.error.message);
        }
    }
}
