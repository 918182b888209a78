/*
 * Presents an existing list of class_1799 stacks through class_1263. The constructor keeps the
 * list reference, so every read and write goes straight to the caller's list.
 */
package net.ralrovex.network;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2371;

public class SyncedInventoryWrapper implements class_1263 {
    private final class_2371<class_1799> backingList;

    public SyncedInventoryWrapper(class_2371<class_1799> list) {
        this.backingList = list;
    }

    @Override
    public int method_5439() {
        return backingList.size();
    }

    @Override
    public boolean method_5442() {
        // An empty list also returns true, because the loop then never finds a stack to reject.
        for (class_1799 stack : backingList) {
            if (!stack.method_7960()) return false;
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return backingList.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // method_5431 is called only when the returned stack is not empty.
        class_1799 result = class_1262.method_5430(backingList, slot, amount);
        if (!result.method_7960()) method_5431();
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 result = backingList.get(slot);
        backingList.set(slot, class_1799.field_8037);
        method_5431();
        return result;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        backingList.set(slot, stack);
        // The same stack object was just stored, so clamping its count with method_7939 also
        // changes what the list holds.
        if (stack.method_7947() > method_5444()) {
            stack.method_7939(method_5444());
        }
        method_5431();
    }

    /**
     * Empty body, so the method_5431 calls after each change have no effect in this class.
     */
    @Override
    public void method_5431() {}

    /**
     * Accepts any player, and method_5437 below accepts any stack for any slot.
     */
    @Override
    public boolean method_5443(class_1657 player) { return true; }

    @Override
    public void method_5448() {
        backingList.clear();
        method_5431();
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) { return true; }
}
