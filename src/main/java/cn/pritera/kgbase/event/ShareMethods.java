/*
 * Defines three constants naming the share modes a caller can choose.
 */
package cn.pritera.kgbase.event;

//分享方式
public enum ShareMethods {
    OneKeyShare, OneKeyShareByResourceId, OneKeyShareByView
}
