/*
 * Defines a storage provider: init prepares it with the Application, and create returns a storage
 * for a name.
 */
package com.briririo.storage;

import android.app.Application;

public interface StorageFactor {

    void init(Application context);

    IStorage create(String name);
}
