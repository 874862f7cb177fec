/*
 * Spells an amount in Chinese capital numerals. toChinese rounds to fen and splits the amount into
 * yuan, jiao and fen. It hands the yuan to integerPart, which cuts it into four-digit sections
 * from the right, spells each with sectionText and inserts section units and bridging 零.
 */
package com.up.upcbmls.util;

import java.math.BigDecimal;

/**
 * Writes an amount of money in Chinese capital numerals, as contracts need it
 * (e.g. "1203.5" gives "壹仟贰佰零叁元伍角").
 */
public class MoneyFormat {

    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    /**
     * One unit per four-digit section, lowest first, so integerPart covers yuan below 10^16.
     */
    private static final String[] SECTIONS = {"", "万", "亿", "万亿"};

    /**
     * Returns "" for empty or non-numeric text, so a field being typed simply clears its pair.
     * The amount is rounded to fen; a whole amount ends with "整".
     */
    public static String toChinese(String amount) {
        if (amount == null || amount.trim().length() == 0) {
            return "";
        }
        BigDecimal value;
        try {
            value = new BigDecimal(amount.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (value.signum() < 0) {
            sb.append("负");
            value = value.negate();
        }
        // For example, 1203.5 is 120350 fen: yuan 1203, jiao 5, cent 0.
        long fen = value.movePointRight(2).longValue();
        long yuan = fen / 100;
        int jiao = (int) (fen / 10 % 10);
        int cent = (int) (fen % 10);
        // An amount that rounds to zero, such as "-0.001", returns here; its signum is already 0,
        // so no 负 was added.
        if (yuan == 0 && jiao == 0 && cent == 0) {
            return "零元整";
        }
        if (yuan > 0) {
            sb.append(integerPart(yuan)).append("元");
        }
        if (jiao == 0 && cent == 0) {
            sb.append("整");
            return sb.toString();
        }
        if (jiao > 0) {
            sb.append(DIGITS[jiao]).append("角");
        } else if (yuan > 0) {
            sb.append("零");
        }
        if (cent > 0) {
            sb.append(DIGITS[cent]).append("分");
        }
        return sb.toString();
    }

    private static String integerPart(long number) {
        StringBuilder result = new StringBuilder();
        int section = 0;
        boolean needZero = false;
        while (number > 0) {
            int part = (int) (number % 10000);
            if (part != 0) {
                String text = sectionText(part) + SECTIONS[section];
                if (needZero) {
                    text = text + "零";
                }
                result.insert(0, text);
                // A lower section under 1000 has leading zeros, so the next higher section gets a
                // trailing 零: 10001 gives 壹万零壹.
                needZero = part < 1000;
            } else if (result.length() > 0) {
                // A zero section between nonzero ones also forces a 零 (100000001 gives 壹亿零壹); zero
                // sections below the lowest nonzero one add nothing, so 20000000 gives 贰仟万.
                needZero = true;
            }
            number /= 10000;
            section++;
        }
        String text = result.toString();
        if (text.endsWith("零")) {
            text = text.substring(0, text.length() - 1);
        }
        if (text.startsWith("零")) {
            text = text.substring(1);
        }
        return text;
    }

    private static String sectionText(int part) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 3; i >= 0; i--) {
            // Digits are read from thousands down. A zero after a written digit is held and
            // emitted once before the next nonzero digit, so 1005 gives 壹仟零伍 while 1200 gives
            // 壹仟贰佰.
            int digit = part / (int) Math.pow(10, i) % 10;
            if (digit == 0) {
                if (sb.length() > 0) {
                    zero = true;
                }
            } else {
                if (zero) {
                    sb.append("零");
                    zero = false;
                }
                sb.append(DIGITS[digit]).append(UNITS[i]);
            }
        }
        return sb.toString();
    }
}
