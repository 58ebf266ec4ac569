package com.normevex.sleepbutler.model.login;

/**
 * One entry of the area code index: the letter shown and the list position where its group
 * begins.
 */
public class AreaCodeNavigation {
    private final char character;
    private final int position;

    public AreaCodeNavigation(char character, int position) {
        this.character = character;
        this.position = position;
    }

    public char getCharacter() {
        return character;
    }

    public int getPosition() {
        return position;
    }
}
