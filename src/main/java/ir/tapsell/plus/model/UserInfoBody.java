package ir.tapsell.plus.model;

import json.JsonField;

public class UserInfoBody {
    @JsonField("androidId")
    public String androidId;
}
