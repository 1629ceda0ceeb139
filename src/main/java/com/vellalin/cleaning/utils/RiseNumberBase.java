/*
 * withNumber and setDuration return RiseNumberTextView so calls can be chained, and setOnEnd takes
 * an EndListener.
 */
package com.vellalin.cleaning.utils;

public interface RiseNumberBase {

  RiseNumberTextView withNumber(float number);
  RiseNumberTextView withNumber(int number);
  RiseNumberTextView withNumber(float number, boolean flag);
  RiseNumberTextView setDuration(long duration);
  public void start();
  public void setOnEnd(RiseNumberTextView.EndListener callback);

}
