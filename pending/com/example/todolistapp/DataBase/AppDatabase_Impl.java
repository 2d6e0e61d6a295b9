package com.example.todolistapp.DataBase;

import A0.U_2;

import B0.n_2;

import dao.BridgeWrapper;

import data.notes.DatabaseCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile BridgeWrapper todoDao;

    @Override
    public final List g(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set k() {
        return new HashSet();
    }

    @Override
    public final Map l() {
        HashMap map = new HashMap();
        map.put(BridgeWrapper.class, Collections.emptyList());
        return map;
    }

    @Override
    public final n_2 d() {
        HashMap map = new HashMap(0);
        HashMap map2 = new HashMap(0);
        return new n_2(this, map, map2, "TodoListModel");
    }

    @Override
    public final U_2 e() {
        return new DatabaseCallback(this);
    }

    @Override
    public final BridgeWrapper todoDao() {
        BridgeWrapper bridgeWrapper;
        // Unlocked fast path. The null check is repeated under the lock, so only one BridgeWrapper
        // is ever created.
        if (this.todoDao != null) {
            return this.todoDao;
        }
        synchronized (this) {
            if (this.todoDao == null) {
                this.todoDao = new BridgeWrapper(this);
            }
            bridgeWrapper = this.todoDao;
        }
        return bridgeWrapper;
    }
}
