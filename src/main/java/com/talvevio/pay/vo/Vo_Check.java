package com.talvevio.pay.vo;

/**
 * 计费结果检测的信息
 */
public class Vo_Check {
}
