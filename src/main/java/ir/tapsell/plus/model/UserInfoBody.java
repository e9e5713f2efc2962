/*
 * JSON body that carries the device's Android id under the key androidId.
 */
package ir.tapsell.plus.model;

import com.google.gson.annotations.SerializedName;

public class UserInfoBody {
    @SerializedName("androidId")
    public String androidId;
}
