/*
 * Holds a built-in, alphabetical list of China's province-level divisions as a JSON string,
 * together with plain public classes that mirror that JSON's shape. The class field names match
 * the JSON keys result, letter, provinces, code and name, so a mapper that binds by field name,
 * such as Gson, can turn cityData into a CityData tree. The data is grouped by initial letter: a
 * CityData holds ResultBean groups, and each group holds ProvincesBean entries. Nothing here
 * parses the string itself, so a caller must run the conversion before reading result.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

/**
 * Root of the parsed tree; it has no constructor or logic, so every field stays null until a
 * mapper fills it.
 */
public class CityData {

    public List<ResultBean> result;

    /**
     * Static nested class, so a mapper can create it without an enclosing CityData instance.
     */
    public static class ResultBean {
        /**
         * Single uppercase letter used as the group heading, for example "G" for the group holding
         * 440000, 450000, 620000 and 520000.
         */
        public String letter;
        /**
         * Provinces sharing this letter, kept in JSON order rather than sorted by code; in group
         * G, 620000 comes before 520000.
         */
        public List<ProvincesBean> provinces;

        /**
         * One province-level division; both fields are strings taken straight from the JSON.
         */
        public static class ProvincesBean {
            /**
             * Six-digit administrative code held as text, so leading digits and formatting are
             * kept exactly; every entry in cityData ends in 0000, for example "110000".
             */
            public String code;
            /**
             * Display name; some entries use a short form and others the full autonomous-region
             * form, so code that matches on names must expect both.
             */
            public String name;
        }
    }
    /**
     * Source JSON with 15 letter groups and 31 provinces in total (1+1+1+1+4+6+3+1+2+1+5+1+2+1+1);
     * it is a compile-time constant built by string concatenation, so edits here change the data
     * without any schema check.
     */
    public static final String cityData = "{\n" +
            "    \"result\": [\n" +
            "        {\n" +
            "            \"letter\": \"A\",\n" +
            "            \"provinces\": [\n" +
            "                {\n" +
            "                    \"code\": \"340000\",\n" +
            "                    \"name\": \"安徽\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"letter\": \"B\",\n" +
            "            \"provinces\": [\n" +
            "                {\n" +
            "                    \"code\": \"110000\",\n" +
            "                    \"name\": \"北京\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"letter\": \"C\",\n" +
            "            \"provinces\": [\n" +
            "                {\n" +
            "                    \"code\": \"500000\",\n" +
            "                    \"name\": \"重庆\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"letter\": \"F\",\n" +
            "            \"provinces\": [\n" +
            "                {\n" +
            "                    \"code\": \"350000\",\n" +
            "                    \"name\": \"福建\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"letter\": \"G\",\n" +
            "            \"provinces\": [\n" +
            "                {\n" +
            "                    \"code\": \"440000\",\n" +
            "                    \"name\": \"广东\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"code\": \"450000\",\n" +
            "                    \"name\": \"广西壮族自治区\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"code\": \"620000\",\n" +
            "                    \"name\": \"甘肃\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"code\": \"520000\",\n" +
            "                    \"name\": \"贵州\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"letter\": \"H\",\n" +
            "            \"provinces\": [\n" +
            "                {\n" +
            "                    \"code\": \"130000\",\n" +
            "                    \"name\": \"河北\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"code\": \"410000\",\n" +
            "                    \"name\": \"河南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"code\": \"460000\",\n" +
            "                    \"name\": \"海南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"code\": \"420000\",\n" +
            "                    \"name\": \"湖北\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"code\": \"430000\",\n" +
            "                    \"name\": \"湖南\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"code\": \"230000\",\n" +
            "                    \"name\": \"黑龙江\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"letter\": \"J\",\n" +
            "            \"provinces\": [\n" +
            "                {\n" +
            "                    \"code\": \"220000\",\n" +
            "                    \"name\": \"吉林\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"code\": \"320000\",\n" +
            "                    \"name\": \"江苏\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"code\": \"360000\",\n" +
            "                    \"name\": \"江西\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"letter\": \"L\",\n" +
            "            \"provinces\": [\n" +
            "                {\n" +
            "                    \"code\": \"210000\",\n" +
            "                    \"name\": \"辽宁\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"letter\": \"N\",\n" +
            "            \"provinces\": [\n" +
            "                {\n" +
            "                    \"code\": \"150000\",\n" +
            "                    \"name\": \"内蒙古自治区\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"code\": \"640000\",\n" +
            "                    \"name\": \"宁夏回族自治区\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"letter\": \"Q\",\n" +
            "            \"provinces\": [\n" +
            "                {\n" +
            "                    \"code\": \"630000\",\n" +
            "                    \"name\": \"青海\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"letter\": \"S\",\n" +
            "            \"provinces\": [\n" +
            "                {\n" +
            "                    \"code\": \"310000\",\n" +
            "                    \"name\": \"上海\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"code\": \"510000\",\n" +
            "                    \"name\": \"四川\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"code\": \"370000\",\n" +
            "                    \"name\": \"山东\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"code\": \"140000\",\n" +
            "                    \"name\": \"山西\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"code\": \"610000\",\n" +
            "                    \"name\": \"陕西\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"letter\": \"T\",\n" +
            "            \"provinces\": [\n" +
            "                {\n" +
            "                    \"code\": \"120000\",\n" +
            "                    \"name\": \"天津\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"letter\": \"X\",\n" +
            "            \"provinces\": [\n" +
            "                {\n" +
            "                    \"code\": \"650000\",\n" +
            "                    \"name\": \"新疆维吾尔自治区\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"code\": \"540000\",\n" +
            "                    \"name\": \"西藏自治区\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"letter\": \"Y\",\n" +
            "            \"provinces\": [\n" +
            "                {\n" +
            "                    \"code\": \"530000\",\n" +
            "                    \"name\": \"云南\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"letter\": \"Z\",\n" +
            "            \"provinces\": [\n" +
            "                {\n" +
            "                    \"code\": \"330000\",\n" +
            "                    \"name\": \"浙江\"\n" +
            "                }\n" +
            "            ]\n" +
            "        }\n" +
            "    ]\n" +
            "}";
}
