/*
 * Forwards every DataReaderInterface call unchanged to the reader passed to its constructor.
 */
package com.briririo.blemodule.data.delegate

import com.briririo.blemodule.data.interf.DataReaderInterface

class DataReaderDelegate(readerInterface: DataReaderInterface) : DataReaderInterface by readerInterface
