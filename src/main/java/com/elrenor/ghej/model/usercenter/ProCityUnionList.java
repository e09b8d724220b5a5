/*
 * Three-level tree for choosing a union: provinces, each holding cities, each holding unions. The
 * levels are reached through getDataList, getCityList and getOrgList in turn, and every level has
 * a display name and an id string. Fields are private with getters only, and nothing here creates
 * the lists. Any level can therefore come back null, so check it before iterating.
 */
package com.elrenor.ghej.model.usercenter;

import java.util.List;

/**
 * 省份 - 城市 - 工会 列表
 */
public class ProCityUnionList {

    private List<DataListEntity> dataList;

    public List<DataListEntity> getDataList() {
        return dataList;
    }

    public static class DataListEntity {
        private String province;
        private String provinceId;
        private List<CityListEntity> cityList;

        public String getProvince() {
            return province;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public List<CityListEntity> getCityList() {
            return cityList;
        }

        public static class CityListEntity {
            private String city;
            private String cityId;
            private List<OrgListEntity> orgList;

            public String getCity() {
                return city;
            }

            public String getCityId() {
                return cityId;
            }

            public List<OrgListEntity> getOrgList() {
                return orgList;
            }

            public static class OrgListEntity {
                private String orgName;
                private String orgId;

                public String getOrgName() {
                    return orgName;
                }

                public String getOrgId() {
                    return orgId;
                }
            }
        }
    }
}
