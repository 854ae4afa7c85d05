package com.talvevio.analysis.vo;

/**
 * 统计记录的基类
 */
public abstract class Vo_AnlysBase {
}
