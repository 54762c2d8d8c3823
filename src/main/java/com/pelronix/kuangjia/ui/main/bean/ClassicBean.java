/*
 * Response model of a three-level category tree built from nested static classes. Each level holds
 * a name and a list of the next level down. Only the top level carries the local select flag that
 * UI code sets.
 */
package com.pelronix.kuangjia.ui.main.bean;

import java.util.List;

/**
 * 分类树：一级分类 ListBeanXX，二级分组 ListBeanX，三级分类 ListBean。
 */
public class ClassicBean {

    /**
     * Stays null when the response lacks the list key.
     */
    private List<ListBeanXX> list;

    public List<ListBeanXX> getList() {
        return list;
    }

    /**
     * One top-level category. Its field names must match the JSON keys, or the values stay unset.
     */
    public static class ListBeanXX {
        private String name;
        private List<ListBeanX> list;
        /** 本地选中状态，不来自接口 */
        private boolean select;

        public String getName() {
            return name;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * The flag is not part of the response, so it is false again whenever the tree is parsed
         * anew.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * A middle-level group whose list holds the leaf categories.
         */
        public static class ListBeanX {
            private String name;
            private List<ListBean> list;

            public String getName() {
                return name;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * A leaf category with an id, image and name, and no children.
             */
            public static class ListBean {
                private String id;
                private String img;
                private String name;

                public String getId() {
                    return id;
                }

                public String getImg() {
                    return img;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
