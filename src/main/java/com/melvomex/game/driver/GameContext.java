/*
 * One lazily created, shared holder of the hero's red, blue and yellow key counts and damage and
 * defense values, which callers can only add to; getInstance is synchronized so concurrent first
 * calls still get a single instance.
 */
package com.melvomex.game.driver;

public class GameContext {

    private static GameContext instance;

    private int redKey;
    private int blueKey;
    private int yellowKey;
    private int damage;
    private int defense;

    public static synchronized GameContext getInstance() {
        if (instance == null) {
            instance = new GameContext();
        }
        return instance;
    }

    public void addRedKey(int count) {
        redKey += count;
    }

    public void addBlueKey(int count) {
        blueKey += count;
    }

    public void addYellowKey(int count) {
        yellowKey += count;
    }

    public void addDamage(int value) {
        damage += value;
    }

    public void addDefense(int value) {
        defense += value;
    }
}
