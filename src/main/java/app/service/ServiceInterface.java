/*
 * A marker interface for a binder-backed service that adds nothing to IInterface.
 */
package app.service;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
