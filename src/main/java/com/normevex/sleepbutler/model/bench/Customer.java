/*
 * Holds one customer's name and sex, plus two keys derived from the name in the constructor. The
 * py key is the bytes from PinYinByte decoded as US-ASCII, and it sets the sort order through
 * compareTo. The character key is an index letter taken from the first character of the name.
 */
package com.normevex.sleepbutler.model.bench;

import com.github.promeg.pinyinhelper.Pinyin;
import com.normevex.sleepbutler.tool.PinYinByte;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

public class Customer implements Serializable, Comparable<Customer> {
    private String name;
    private String py;
    private char character;
    private int sex;

    public Customer(String name) {
        this.sex = 0;
        this.name = name;
        // name must be non-null and non-empty, because getCharacter reads charAt(0).
        byte[] bytes = PinYinByte.toBytes(name);
        this.py = new String(bytes, StandardCharsets.US_ASCII);
        this.character = getCharacter(this.name);
    }

    private static String toPinYin(String name) {
        StringBuilder py = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (Pinyin.isChinese(c)) {
                py.append(Pinyin.toPinyin(c).charAt(0));
            } else if (c >= 'A' && c <= 'Z') {
                py.append((char) (c + ('a' - 'A')));
                py.append("*");
                py.append(c);
            } else if (c >= 'a' && c <= 'z') {
                py.append(c);
                py.append("#");
                py.append(c);
            } else {
                py.append("~");
                py.append(c);
            }
        }
        return py.toString();
    }

    /**
     * A Chinese first character gives the first letter of its pinyin shifted by the case offset, a
     * lowercase Latin letter becomes uppercase, an uppercase one stays as it is, and anything else
     * becomes '~'; for example, "bob" gives 'B' and "13900000000" gives '~'.
     */
    private static char getCharacter(String name) {
        int value = name.charAt(0);
        if (Pinyin.isChinese((char) value)) {
            value = Pinyin.toPinyin((char) value).charAt(0) - ('a' - 'A');
        } else if (value >= 'A' && value <= 'Z') {
            // upper case letters are kept as they are
        } else if (value >= 'a' && value <= 'z') {
            value -= 'a' - 'A';
        } else {
            value = '~';
        }
        return (char) value;
    }

    public String getName() {
        return name;
    }

    public String getPy() {
        return py;
    }

    public char getCharacter() {
        return character;
    }


    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Compares the py strings only, so two customers with the same key compare as equal even when
     * their names differ.
     */
    @Override
    public int compareTo(Customer customer) {
        return py.compareTo(customer.py);
    }
}
