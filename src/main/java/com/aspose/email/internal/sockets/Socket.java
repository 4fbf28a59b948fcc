package com.aspose.email.internal.sockets;

public class Socket {
}
