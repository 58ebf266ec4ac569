/*
 * Encodes text as bytes that keep each Chinese character's pinyin next to the character itself,
 * and decodes such bytes back to a pinyin string. toBytes joins the records from toByte: six bytes
 * for a Chinese character (first letter, tagged initial code, final index, tone, two char bytes)
 * and three for anything else. toPinyin walks the array and learns each record's length from its
 * first two bytes. Stored indices point into pcs and ycs, so both tables must keep their order,
 * and ycs must stay sorted.
 */
package com.normevex.sleepbutler.tool;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

public class PinYinByte {

  /**
   * Initials; a record stores the 1-based position here, and the 'h' of zh, ch and sh as a
   * separate flag bit.
   */
  private static final String pcs = "bcdfghjklmnpqrstwxyz";

  /**
   * Sorted order is required by the binarySearch in toByte. An empty final sorts before "a", so
   * the search returns -1 and the stored index is 0, meaning no final.
   */
  private static final String[] ycs = "a,ai,an,ang,ao,e,e^,ei,en,eng,er,g,i,ia,ian,iang,iao,ie,in,ing,iong,iu,ng,o,ong,ou,u,u:,u:e,ua,uai,uan,uang,ue,ui,un,uo"
      .split(",");

  /**
   * Bit 7 of a record's second byte marks a six-byte Chinese record; letter records hold 0 or 1
   * there.
   */
  private static final int PY_TAG = 1 << 7;

  /**
   * Runs the encode-and-decode log check on a new thread.
   */
  public static void py() {
    new Thread(PinYinByte::test).start();
  }

  private static void test() {
    byte[] bytes = toBytes("\u9646\u5415\u8bd7\u595a\u6653");
    Lig.d("pinyin bytes", Arrays.toString(bytes));
    Lig.d("py", toPinyin(bytes));
  }

  public static byte[] toBytes(String s) {
    // Six bytes is the largest record, so this buffer always fits; it is trimmed to count
    // afterwards.
    byte[] bytes = new byte[s.length() * 6];
    int count = 0;
    for (int i = 0; i < s.length(); i++) {
      byte[] bs = toByte(s.charAt(i));
      System.arraycopy(bs, 0, bytes, count, bs.length);
      count += bs.length;
    }
    byte[] res = new byte[count];
    System.arraycopy(bytes, 0, res, 0, count);
    return res;
  }

  public static byte[] toByte(char c) {
    byte[] b = BytesTool.toByte(c);
    if (!Pinyin.isChinese(c)) {
      // An upper-case letter is stored in lower case with flag 1 and the original char, e.g. 'A'
      // gives {97, 1, 65}.
      if (c >= 'A' && c <= 'Z') return new byte[]{(byte) (c + 32), 1, (byte) c};
      if (c >= 'a' && c <= 'z') return new byte[]{(byte) c, 0, (byte) c};
      // Any other character gets the 0x7e marker followed by its two bytes from BytesTool.
      return new byte[]{0x7e, b[0], b[1]};
    }
    String s = Pinyin.toPinyin(c);
    // h keeps the first letter of the full pinyin before the initial is stripped.
    byte h = (byte) s.charAt(0), yin = 0, yi = 0, m = 0;
    char l = s.charAt(s.length() - 1);
    // A trailing digit is the tone; '5' is stored as 0, e.g. "ma3" leaves "ma" with tone 3.
    if (l >= '0' && l <= '9') {
      s = s.substring(0, s.length() - 1);
      yin = (byte) (l == '5' ? 0 : l - '0');
    }
    int idx = pcs.indexOf(s.charAt(0));
    if (idx != -1) {
      if (s.length() > 1) {
        if (s.charAt(1) == 'h') {
          yi = 1;
          s = s.substring(2);
        } else s = s.substring(1);
      } else s = "";
      // The initial's index + 1 is shifted left, with bit 0 marking a following 'h', so 0 stays "no
      // initial". For example, "sh" gives (15 << 1) + 1 = 31, and PY_TAG makes it 159. The maximum,
      // 41, never reaches bit 7.
      m = (byte) (((idx + 1) << 1) + yi);
    }
    // Set even when there is no initial, so a syllable starting with a vowel still gets a six-byte
    // record with second byte 128.
    m |= PY_TAG;
    byte y = (byte) (Arrays.binarySearch(ycs, s) + 1);
    return new byte[]{h, m, y, yin, b[0], b[1]};
  }

  public static String toPinyin(byte[] bs) {
    StringBuilder py = new StringBuilder();
    // Each record returns its own length, which moves p to the next record.
    for (int p = 0, l; p < bs.length; p += l) l = toPinyin(py, bs, p);
    return py.toString();
  }

  private static int toPinyin(StringBuilder py, byte[] bs, int p) {
    if (bs[p] == 0x7e) {
      py.append(BytesTool.toChar(bs, p + 1));
      return 3;
    }
    byte m = (byte) (bs[p + 1] & ~PY_TAG);
    // Tag clear means a letter record, whose third byte is the original char with its case kept.
    if ((bs[p + 1] & PY_TAG) == 0) {
      py.append((char) bs[p + 2]);
      return 3;
    }
    String s = "";
    // Index 0 means no initial. Tracing "sh" with m = 31: 31 >> 1 = 15 gives pcs.charAt(14) = 's',
    // and bit 0 adds "h".
    int idx = m >> 1;
    if (idx > 0) {
      s += pcs.charAt(idx - 1);
      if ((m & 1) == 1) s += "h";
    }
    if (bs[p + 2] > 0) s += ycs[(int) bs[p + 2] - 1];
    byte t = bs[p + 3];
    // Tone 0 is written back as 5, so a stored neutral tone and a syllable that had no tone digit
    // both decode with "5".
    s += (t == 0 ? 5 : t);
    py.append(s);
    return 6;
  }

  /**
   * Logs how every pinyin from two Unicode ranges splits into initial and final, using its own
   * initial order and an idx * 10 + yi code rather than the one toByte stores.
   */
  private static void test2() {
    Lig.d("count", 20901, 301);
    HashSet<String> py = new HashSet<>();
    add(py, '\u4e00', '\u9fa5');
    add(py, '\uf900', '\ufa2d');
    ArrayList<String> pys = new ArrayList<>(py);
    Collections.sort(pys);
    HashSet<String> z = new HashSet<>(), m = new HashSet<>(), y = new HashSet<>();
    String[] ycs = PinYinByte.ycs;
    Lig.d("yar", 20, ycs.length, py.size());
    for (String p : pys) {
      char ch = p.charAt(0);
      int idx = "bpmfdtnlgkhjqxzcsryw".indexOf(ch);
      int yi = 0;
      String yc = p;
      if (idx != -1) {
        if (p.length() > 1) {
          if (p.charAt(1) == 'h') {
            yi = 1;
            z.add(p.substring(0, 2));
            m.add(p.substring(2));
            yc = p.substring(2);
          } else {
            z.add(ch + "");
            m.add(p.substring(1));
            yc = p.substring(1);
          }
        } else {
          z.add(p);
          yc = "";
        }
        idx = idx * 10 + yi;
      } else {
        m.add(p);
        idx = 0;
      }
      int ycIdx = Arrays.binarySearch(ycs, yc) + 1;
      Lig.d("py", p, idx, ycIdx);
    }
    short s = 5678;
    Lig.d("c", s);
    byte[] b = BytesTool.toBytes(s);
    short s1 = BytesTool2.bytesToShort(b, 0);
    short s2 = BytesTool.toShort(b);
    Lig.d("test", s1, s2);
  }

  /**
   * The range is inclusive; an int counter lets the loop end even when to is the highest char
   * value.
   */
  private static void add(HashSet<String> py, char from, char to) {
    for (int i = from; i <= to; i++) {
      char c = (char) i;
      if (Pinyin.isChinese(c))
        py.add(Pinyin.toPinyin(c));
    }
  }

}
