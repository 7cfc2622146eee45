// Stand-in for AMap search (com.amap.api.services.help), written for this project: an input-tip query
// (keyword and city) as plain data.
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword;
    final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }
}
