package com.example.todolistapp.DataBase;

import B0.I;

import dao.BridgeWrapper;

import json.JsonContext;

public abstract class AppDatabase extends I {
    public static final JsonContext lock = new JsonContext(20);
    /**
     * Volatile, so a fully built instance is visible to other threads once published.
     */
    public static volatile AppDatabase INSTANCE;

    public abstract BridgeWrapper todoDao();
}
