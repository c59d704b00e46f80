/*
 * Stand-in for the app's own servers (whose addresses are hidden): the table of places that
 * StandInServer answers for. It holds every mainland province's capital (for Beijing, Tianjin,
 * Shanghai and Chongqing a central district) and a few more districts of Beijing, Shanghai,
 * Hangzhou, Guangzhou and Shenzhen, with their real administrative codes, telephone area codes
 * and coordinates, and finds the place nearest to a point or the places matching a keyword.
 */
package standin;

import java.util.List;

public final class CityTable {

    public static final class Entry {
        public final String province, city, district, adcode, cityCode, formattedAddress;
        public final double latitude, longitude;

        Entry(String province, String city, String district, String adcode, String cityCode,
              double latitude, double longitude) {
            this.province = province;
            this.city = city;
            this.district = district;
            this.adcode = adcode;
            this.cityCode = cityCode;
            this.latitude = latitude;
            this.longitude = longitude;
            // A municipality is its own province: "北京市东城区", not "北京市北京市东城区".
            this.formattedAddress = (province.equals(city) ? city : province + city) + district;
        }
    }

    private static final List<Entry> ALL = List.of(
            new Entry("北京市", "北京市", "东城区", "110101", "010", 39.9288, 116.4163),
            new Entry("北京市", "北京市", "朝阳区", "110105", "010", 39.9215, 116.4436),
            new Entry("北京市", "北京市", "海淀区", "110108", "010", 39.9593, 116.2981),
            new Entry("天津市", "天津市", "和平区", "120101", "022", 39.1172, 117.1955),
            new Entry("河北省", "石家庄市", "长安区", "130102", "0311", 38.0369, 114.5393),
            new Entry("山西省", "太原市", "迎泽区", "140106", "0351", 37.8633, 112.5633),
            new Entry("内蒙古自治区", "呼和浩特市", "新城区", "150102", "0471", 40.8583, 111.6659),
            new Entry("辽宁省", "沈阳市", "和平区", "210102", "024", 41.7896, 123.4203),
            new Entry("吉林省", "长春市", "南关区", "220102", "0431", 43.8640, 125.3506),
            new Entry("黑龙江省", "哈尔滨市", "南岗区", "230103", "0451", 45.7600, 126.6694),
            new Entry("上海市", "上海市", "黄浦区", "310101", "021", 31.2317, 121.4846),
            new Entry("上海市", "上海市", "徐汇区", "310104", "021", 31.1885, 121.4365),
            new Entry("上海市", "上海市", "浦东新区", "310115", "021", 31.2215, 121.5447),
            new Entry("江苏省", "南京市", "玄武区", "320102", "025", 32.0486, 118.7979),
            new Entry("浙江省", "杭州市", "上城区", "330102", "0571", 30.2425, 120.1692),
            new Entry("浙江省", "杭州市", "西湖区", "330106", "0571", 30.2595, 120.1300),
            new Entry("浙江省", "杭州市", "滨江区", "330108", "0571", 30.2084, 120.2118),
            new Entry("安徽省", "合肥市", "庐阳区", "340103", "0551", 31.8787, 117.2645),
            new Entry("福建省", "福州市", "鼓楼区", "350102", "0591", 26.0823, 119.2981),
            new Entry("江西省", "南昌市", "东湖区", "360102", "0791", 28.6858, 115.8990),
            new Entry("山东省", "济南市", "历下区", "370102", "0531", 36.6664, 117.0769),
            new Entry("河南省", "郑州市", "金水区", "410105", "0371", 34.8004, 113.6605),
            new Entry("湖北省", "武汉市", "武昌区", "420106", "027", 30.5537, 114.3160),
            new Entry("湖南省", "长沙市", "芙蓉区", "430102", "0731", 28.1852, 113.0322),
            new Entry("广东省", "广州市", "越秀区", "440104", "020", 23.1290, 113.2668),
            new Entry("广东省", "广州市", "海珠区", "440105", "020", 23.0838, 113.3172),
            new Entry("广东省", "广州市", "天河区", "440106", "020", 23.1249, 113.3612),
            new Entry("广东省", "深圳市", "福田区", "440304", "0755", 22.5410, 114.0545),
            new Entry("广东省", "深圳市", "南山区", "440305", "0755", 22.5311, 113.9304),
            new Entry("广西壮族自治区", "南宁市", "青秀区", "450103", "0771", 22.7853, 108.4946),
            new Entry("海南省", "海口市", "龙华区", "460106", "0898", 20.0311, 110.3284),
            new Entry("重庆市", "重庆市", "渝中区", "500103", "023", 29.5563, 106.5689),
            new Entry("四川省", "成都市", "锦江区", "510104", "028", 30.6571, 104.0837),
            new Entry("贵州省", "贵阳市", "南明区", "520102", "0851", 26.5680, 106.7144),
            new Entry("云南省", "昆明市", "五华区", "530102", "0871", 25.0431, 102.7042),
            new Entry("西藏自治区", "拉萨市", "城关区", "540102", "0891", 29.6546, 91.1409),
            new Entry("陕西省", "西安市", "新城区", "610102", "029", 34.2655, 108.9600),
            new Entry("甘肃省", "兰州市", "城关区", "620102", "0931", 36.0567, 103.8253),
            new Entry("青海省", "西宁市", "城中区", "630103", "0971", 36.6210, 101.7843),
            new Entry("宁夏回族自治区", "银川市", "兴庆区", "640104", "0951", 38.4737, 106.2884),
            new Entry("新疆维吾尔自治区", "乌鲁木齐市", "天山区", "650102", "0991", 43.7943, 87.6310));

    private CityTable() {
    }

    public static List<Entry> all() {
        return ALL;
    }

    /** The entry with the shortest great-circle distance to the point. */
    public static Entry nearest(double latitude, double longitude) {
        Entry best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Entry e : ALL) {
            double d = distance(latitude, longitude, e.latitude, e.longitude);
            if (d < bestDistance) {
                bestDistance = d;
                best = e;
            }
        }
        return best;
    }

    /** The entries whose city, district, address or province contains the keyword (AdcodeHolder.Adcode.like). */
    public static List<Entry> search(String keyword) {
        if (keyword == null || keyword.isEmpty()) {
            return List.of();
        }
        return ALL.stream()
                .filter(e -> e.city.contains(keyword) || e.district.contains(keyword)
                        || e.formattedAddress.contains(keyword) || e.province.contains(keyword))
                .toList();
    }

    /** The central angle between two points (haversine), enough to compare distances. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * Math.asin(Math.sqrt(a));
    }
}
