/*
 * Holds one history entry: a numeric id plus a title and a text in both Bangla and English, read
 * and written through plain getters and setters. DataBase fills instances row by row through the
 * no-argument constructor and setters. The five-argument constructor sets every field in one call.
 */
package com.ixtelix.kpsoftwaresolutions.historyofbangladesh.model;

public class History {

    private int id;
    private String titleBangla;
    private String titleEnglish;
    private String historyBangla;
    private String historyEnglish;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitleBangla() {
        return titleBangla;
    }

    public void setTitleBangla(String titleBangla) {
        this.titleBangla = titleBangla;
    }

    public String getTitleEnglish() {
        return titleEnglish;
    }

    public void setTitleEnglish(String titleEnglish) {
        this.titleEnglish = titleEnglish;
    }

    public String getHistoryBangla() {
        return historyBangla;
    }

    public void setHistoryBangla(String historyBangla) {
        this.historyBangla = historyBangla;
    }

    public String getHistoryEnglish() {
        return historyEnglish;
    }

    public void setHistoryEnglish(String historyEnglish) {
        this.historyEnglish = historyEnglish;
    }

    /**
     * Arguments follow the order in which the fields are declared: id, Bangla title, English
     * title, Bangla text, English text.
     */
    public History(int id, String titleBangla, String titleEnglish, String historyBangla, String historyEnglish) {
        this.id = id;
        this.titleBangla = titleBangla;
        this.titleEnglish = titleEnglish;
        this.historyBangla = historyBangla;
        this.historyEnglish = historyEnglish;
    }

    /**
     * Leaves id at 0 and every string null until the setters run.
     */
    public History() {
    }

}
