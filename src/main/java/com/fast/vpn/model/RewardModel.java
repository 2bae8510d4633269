package com.fast.vpn.model;

/**
 * The reward granted by a finished rewarded ad.
 */
public class RewardModel {
}
