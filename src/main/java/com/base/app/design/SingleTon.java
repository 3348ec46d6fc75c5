/*
 * Lazy-holder singleton: the JVM creates the one instance when `SingleTonHolder` is first used by
 * `getInstance`, and `name` is shared mutable state.
 */
package com.base.app.design;

public class SingleTon {
    private SingleTon() {
    }

    public static SingleTon getInstance() {
        return SingleTonHolder.instance;
    }

    public String name;

    public static class SingleTonHolder {
        private static SingleTon instance = new SingleTon();

        private SingleTonHolder() {
        }
    }
}
