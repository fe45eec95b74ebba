package com.braradex.braradex.webtv.database.objects;

import com.framework.utilityframe.database.DatabaseObject;

/**
 * A server the app may talk to.
 */
public class ServerObject extends DatabaseObject {

    public int id;
    public String name;
    public String url;

    public ServerObject() {
        super(ServerObject.class, "id");
    }
}
