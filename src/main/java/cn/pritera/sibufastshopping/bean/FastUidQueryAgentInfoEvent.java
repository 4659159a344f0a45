/*
 * Holds a profile reply looked up by uid: code and desc plus name, mobile, icon, age and other
 * profile strings in a static nested entity. The outer toString embeds the entity's text, which
 * quotes all ten fields.
 */
package cn.pritera.sibufastshopping.bean;

/**
 * 根据的UId查找代理的基本信息
 */
public class FastUidQueryAgentInfoEvent {
    public QuickBaseResponseEntity QuickBaseResponse;

    @Override
    public String toString() {
        return "FastUidQueryAgentInfoEvent{" +
                "QuickBaseResponse=" + QuickBaseResponse +
                '}';
    }


    public static class QuickBaseResponseEntity {
        /**
         * weixin_name uses snake case; its toString label is a separate literal, so renaming the
         * field needs that literal changed too.
         */
        public String weixin_name;
        public String qianming;
        public String realName;
        public String code;
        public String sex;
        public String mobile;
        public String icon;
        public String userName;
        public String age;
        public String desc;

        @Override
        public String toString() {
            // Lists every field in declaration order with quotes; for example, an unset mobile
            // prints as mobile='null'.
            return "QuickBaseResponseEntity{" +
                    "weixin_name='" + weixin_name + '\'' +
                    ", qianming='" + qianming + '\'' +
                    ", realName='" + realName + '\'' +
                    ", code='" + code + '\'' +
                    ", sex='" + sex + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", icon='" + icon + '\'' +
                    ", userName='" + userName + '\'' +
                    ", age='" + age + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }
}
