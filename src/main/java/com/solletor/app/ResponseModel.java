/*
 * Kept interface for models whose integer code can be read and set.
 */
package com.solletor.app;

import androidx.annotation.Keep;

@Keep
public interface ResponseModel {
  int getCode();
  void setCode(int code);
}
