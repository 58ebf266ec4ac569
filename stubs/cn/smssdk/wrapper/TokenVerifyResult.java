/*
 * Plain stand-in for MobTech SMSSDK's TokenVerifyResult (cn.smssdk.wrapper), which no registry
 * serves. The app only casts to it; this stand-in never produces one.
 */
package cn.smssdk.wrapper;

public class TokenVerifyResult {
}
