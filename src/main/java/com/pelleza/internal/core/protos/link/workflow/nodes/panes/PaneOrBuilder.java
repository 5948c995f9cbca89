/*
 * Declares no members; it only inherits the protobuf MessageLiteOrBuilder contract.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PaneOrBuilder extends MessageLiteOrBuilder{


}
