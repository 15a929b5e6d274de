package com.sollevia.linkim.entity;

/**
 * RxBus2 event: switch the home screen to the recharge tab.
 */
public class RxBusRechargeEntity {
}
