/*
 * Four external link targets as plain constants, without attached data.
 */
package com.brimelor.base

/** 外部跳转的目标 */
enum class LinkType {
    QQ_GROUP,
    DOU_YIN,
    KUAI_SHOU,
    QQ_CUSTOMER_SERVICES
}
