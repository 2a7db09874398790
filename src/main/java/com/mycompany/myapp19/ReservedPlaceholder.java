package com.mycompany.myapp19;

/**
 * Empty Class
 */
public class ReservedPlaceholder {

}
