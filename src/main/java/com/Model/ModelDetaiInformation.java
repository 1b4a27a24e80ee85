package com.Model;

/**
 * Detail of a model; ModelListAdapter only declares a field of this type.
 */
public class ModelDetaiInformation {

}
