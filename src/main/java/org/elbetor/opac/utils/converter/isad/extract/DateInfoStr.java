/*
 * Converts between int dates and zero-padded eight-character YYYYMMDD strings; toIntDate only
 * parses, so leading zeros are lost and fromIntDate restores them.
 */
package org.elbetor.opac.utils.converter.isad.extract;

import es.aragon.utils.Args;

/**
 * Utilidades para convertir entre un entero y una cadena con formato de
 * fecha YYYYMMDD.
 */
public class DateInfoStr {

    public static int toIntDate(String dateStr) {
        return Integer.parseInt(dateStr);
    }

    /**
     * Splits by magnitude: up to 99 is a day, up to 9999 is MMDD, larger is YYYYMMDD; 312 gives
     * '00000312', 19001231 gives '19001231'.
     */
    public static String fromIntDate(int dateInt) {
        Args.requirePositiveValueOrZero(dateInt, "dateInt");

        int day;
        int month = 0;
        int year = 0;
        if (dateInt <= 99) {
            day = dateInt;
        } else if (dateInt <= 9999) {
            month = dateInt / 100;
            day = dateInt % 100;
        } else {
            day = dateInt % 100;
            int yearMonth = dateInt / 100;
            month = yearMonth % 100;
            year = dateInt / 10000;
        }
        return padYear(year) + padMonth(month) + padDay(day);
    }

    /**
     * Prefixes zeros and keeps the last characters, e.g. 5 becomes '00005', then '0005'.
     */
    private static String padYear(int year) {
        String s = "0000" + year;
        return s.substring(s.length() - 4);
    }

    private static String padMonth(int month) {
        String s = "00" + month;
        return s.substring(s.length() - 2);
    }

    private static String padDay(int day) {
        String s = "00" + day;
        return s.substring(s.length() - 2);
    }

}
