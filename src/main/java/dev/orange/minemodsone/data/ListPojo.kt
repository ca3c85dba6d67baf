package dev.orange.minemodsone.data

/**
 * The posts the content server answers, in its order.
 */
class ListPojo : ArrayList<ListPojoItem>()
