/*
 * Phase of a Resource: finished, failed, or still in progress.
 */
package com.dravitro.chelsea.helper;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
