package com.aspose.email;

import com.aspose.email.internal.streams.ActionHelper;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;
import java.io.OutputStream;

public final class ImapClient extends CredentialsByHostClient {
    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param folders Collection of folders that must be exported.
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     * @return The <see cref="IAsyncResult"/> object that represents the asynchronous call.
     */
    public IAsyncResult beginBackup(ImapFolderInfoCollection folders, String fileName, BackupSettings settings) {
        return this.beginBackup(folders, fileName, settings, null, null);
    }

    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param folders Collection of folders that must be exported.
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     * @param callback Programmer-defined callback invoked when the asynchronous operation completes.
     * @return The <see cref="IAsyncResult"/> object that represents the asynchronous call.
     */
    public IAsyncResult beginBackup(ImapFolderInfoCollection folders, String fileName, BackupSettings settings,
                                    AsyncCallback callback) {
        return this.beginBackup(folders, fileName, settings, callback, null);
    }

    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param folders Collection of folders that must be exported.
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     * @param callback Programmer-defined callback invoked when the asynchronous operation completes.
     * @param state A user-defined object that qualifies or contains information about an asynchronous operation.
     * @return The <see cref="IAsyncResult"/> object that represents the asynchronous call.
     */
    public IAsyncResult beginBackup(ImapFolderInfoCollection folders,
                                 String fileName,
                                 BackupSettings settings,
                                 AsyncCallback callback,
                                 Object state) {
        return this.beginBackup(null, folders, fileName, settings, callback, state);
    }

    /**
     * Exports messages from specified folders to the specified stream.
     *
     * @param folders Collection of folders that must be exported.
     * @param outputStream The output stream.
     * @param settings Backup settings.
     * @return The <see cref="IAsyncResult"/> object that represents the asynchronous call.
     */
    public IAsyncResult beginBackup(ImapFolderInfoCollection folders,
                                 OutputStream outputStream,
                                 BackupSettings settings) {
        final IAsyncResult result[] = new IAsyncResult[1];
        ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream stream) {
                result[0] = beginBackupToStream(folders,stream,settings);
            }
        });
        return result[0];
    }

    IAsyncResult beginBackupToStream(ImapFolderInfoCollection folders, Stream output, BackupSettings settings) {
        return beginBackupToStream(folders, output, settings,null,null);
    }

    /**
     * Exports messages from specified folders to the specified stream.
     *
     * @param folders Collection of folders that must be exported.
     * @param outputStream The output stream.
     * @param settings Backup settings.
     * @param callback Programmer-defined callback invoked when the asynchronous operation completes.
     * @return The <see cref="IAsyncResult"/> object that represents the asynchronous call.
     */
    public IAsyncResult beginBackup(ImapFolderInfoCollection folders,
                                 OutputStream outputStream,
                                 BackupSettings settings,
                                 AsyncCallback callback) {
        final IAsyncResult result[] = new IAsyncResult[1];
        ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream stream) {
                result[0] = beginBackupToStream(folders, stream, settings, callback);
            }
        });
        return result[0];
    }

    IAsyncResult beginBackupToStream(ImapFolderInfoCollection folders, Stream output, BackupSettings settings,
                                  AsyncCallback callback) {
        return beginBackupToStream(folders, output, settings,callback,null);
    }

    /**
     * Exports messages from specified folders to the specified stream.
     *
     * @param folders Collection of folders that must be exported.
     * @param outputStream The output stream.
     * @param settings Backup settings.
     * @param callback Programmer-defined callback invoked when the asynchronous operation completes.
     * @param state A user-defined object that qualifies or contains information about an asynchronous operation.
     * @return The <see cref="IAsyncResult"/> object that represents the asynchronous call.
     */
    public IAsyncResult beginBackup(ImapFolderInfoCollection folders,
                                 OutputStream outputStream,
                                 BackupSettings settings,
                                 AsyncCallback callback,
                                 Object state) {
        final IAsyncResult result[] = new IAsyncResult[1];
        ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream stream) {
                result[0] = beginBackupToStream(folders, stream, settings, callback, state);
            }
        });
        return result[0];
    }

    IAsyncResult beginBackupToStream(ImapFolderInfoCollection folders, Stream output, BackupSettings settings,
                                  AsyncCallback callback,
                                  Object state) {
        return beginBackupToStream(null, folders, output, settings, callback, state);
    }

    /**
     * Ends an asynchronous backup operation.
     *
     * @param asyncResult The <see cref="IAsyncResult"/> object returned by a call to beginBackup.
     */
    public void endBackup(IAsyncResult asyncResult) {
        this.endOperation(asyncResult);
    }

    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public void backup(IConnection connection, ImapFolderInfoCollection folders, String fileName, BackupSettings settings) {
        if (com.aspose.email.internal.numerics.StringHelper.isNullOrEmpty(fileName)) {
            throw new AsposeArgumentException(Messages.getMessage(new byte[]{}));
        }

        PersonalStorage personalStorage = PersonalStorage.create(fileName, 0);
        ImapFolderImporter importer =
                connection == null ?
                        new ImapFolderImporter(this, folders, personalStorage, true, settings) :
                        new ImapFolderImporter(connection, folders, personalStorage, true, settings);
        importer.execute();
    }

    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param outputStream Mail storage stream.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public void backup(IConnection connection, ImapFolderInfoCollection folders, OutputStream outputStream, BackupSettings settings) {
        ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream stream) {
                runBackup(connection, folders, stream, settings);
            }
        });

    }

    void runBackup(IConnection connection, ImapFolderInfoCollection folders, Stream outputStream, BackupSettings settings) {
        if (folders == null) {
            throw new AsposeArgumentNullException(Messages.getMessage(new byte[]{}));
        }
        if (outputStream == null) {
            throw new AsposeArgumentNullException(Messages.getMessage(new byte[]{}));
        }
        if (!outputStream.canWrite()) {
            throw new NotSupportedException(Messages.getMessage(new byte[]{}));
        }

        PersonalStorage personalStorage = PersonalStorage.fromStream(outputStream, 0);
        ImapFolderImporter importer =
                connection == null ?
                        new ImapFolderImporter(this, folders, personalStorage, true, settings) :
                        new ImapFolderImporter(connection, folders, personalStorage, true, settings);

        importer.execute();
    }

    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param folders Collection of folders that must be exported.
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     */
    public void backup(ImapFolderInfoCollection folders, String fileName, BackupSettings settings) {
        backup(null, folders, fileName, settings);
    }

    /**
     * Exports messages from specified folders to the specified stream.
     *
     * @param folders Collection of folders that must be exported.
     * @param outputStream The output stream.
     * @param settings Backup settings.
     */
    public void backup(ImapFolderInfoCollection folders, final OutputStream outputStream, final BackupSettings settings) {
    	ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream stream) {
                runBackup(folders,stream,settings);
            }
        });
    }

    void runBackup(ImapFolderInfoCollection folders, Stream outputStream, BackupSettings settings) {
        runBackup(null, folders, outputStream, settings);
    }


    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders,
                                     String fileName, int settings) {
        return beginBackup(connection, folders, fileName, BackupSettings.to_BackupSettings(settings), null, null);
    }


    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders,
                                     String fileName, int settings,
                                     AsyncCallback callback) {
        return beginBackup(connection, folders, fileName, BackupSettings.to_BackupSettings(settings), callback, null);
    }

    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders,
                                     String fileName, int settings,
                                     AsyncCallback callback,
                                     Object state) {
        if (com.aspose.email.internal.numerics.StringHelper.isNullOrEmpty(fileName)) {
            throw new AsposeArgumentException(Messages.getMessage(new byte[]{}));
        }

        PersonalStorage personalStorage = PersonalStorage.create(fileName, 0);
        ImapFolderImporter importer =
                connection == null ?
                        new ImapFolderImporter(this, folders, personalStorage, true, BackupSettings.to_BackupSettings(settings)) :
                        new ImapFolderImporter(connection, folders, personalStorage, true, BackupSettings.to_BackupSettings(settings));

        return importer.beginExecute(callback, state);
    }


    /**
     * Exports messages from specified folders to the specified stream.
     *
     * @param outputStream The output stream.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders, OutputStream outputStream, int settings) {
        final IAsyncResult[] res = new IAsyncResult[1]; 
    	ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream s) {
                res[0] = beginBackupToStream(connection, folders, s, BackupSettings.to_BackupSettings(settings));
            }
        });
        return res[0];
    }


    /**
     * Exports messages from specified folders to the specified stream.
     *
     * @param outputStream The output stream.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders, OutputStream outputStream, int settings, AsyncCallback callback) {
    	final IAsyncResult[] res = new IAsyncResult[1]; 
    	ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream s) {
                res[0] = beginBackupToStream(connection, folders, s, BackupSettings.to_BackupSettings(settings), callback);
            }
        });
        return res[0];
    }

    /**
     * Exports messages from specified folders to the specified stream.
     *
     * @param outputStream The output stream.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders, OutputStream outputStream, int settings, AsyncCallback callback, Object state) {
        final IAsyncResult[] res = new IAsyncResult[1]; 
    	ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream s) {
                res[0] = beginBackupToStream(connection, folders, s, BackupSettings.to_BackupSettings(settings), callback, state);
            }
        });
        return res[0];
    }



    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public IAsyncResult beginBackup(ImapFolderInfoCollection folders, String fileName, int settings) {
        return beginBackup(folders, fileName, BackupSettings.to_BackupSettings(settings), null, null);
    }

    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public IAsyncResult beginBackup(ImapFolderInfoCollection folders,
                                     String fileName, int settings,
                                     AsyncCallback callback) {
        return beginBackup(folders, fileName, BackupSettings.to_BackupSettings(settings), callback, null);
    }

    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public IAsyncResult beginBackup(ImapFolderInfoCollection folders,
                                     String fileName, int settings,
                                     AsyncCallback callback,
                                     Object state) {
        return beginBackup(null, folders, fileName, BackupSettings.to_BackupSettings(settings), callback, state);
    }


    /**
     * Exports messages from specified folders to the specified stream.
     *
     * @param outputStream The output stream.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public IAsyncResult beginBackup(ImapFolderInfoCollection folders, OutputStream outputStream, int settings) {
        final IAsyncResult[] res = new IAsyncResult[1]; 
    	ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream s) {
                res[0] = beginBackupToStream(folders, s, BackupSettings.to_BackupSettings(settings));
            }
        });
        return res[0];
    }


    /**
     * Exports messages from specified folders to the specified stream.
     *
     * @param outputStream The output stream.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public IAsyncResult beginBackup(ImapFolderInfoCollection folders, OutputStream outputStream, int settings, AsyncCallback callback) {
        final IAsyncResult[] res = new IAsyncResult[1]; 
    	ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream s) {
                res[0] = beginBackupToStream(folders, s, BackupSettings.to_BackupSettings(settings), callback);
            }
        });
        return res[0];
    }

    /**
     * Exports messages from specified folders to the specified stream.
     *
     * @param outputStream The output stream.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public IAsyncResult beginBackup(ImapFolderInfoCollection folders, OutputStream outputStream, int settings, AsyncCallback callback, Object state) {
        final IAsyncResult[] res = new IAsyncResult[1]; 
    	ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream s) {
                res[0] = beginBackupToStream(folders, s, BackupSettings.to_BackupSettings(settings), callback, state);
            }
        });
        return res[0];
    }



    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public void backup(IConnection connection, ImapFolderInfoCollection folders, String fileName, int settings) {
        if (com.aspose.email.internal.numerics.StringHelper.isNullOrEmpty(fileName)) {
            throw new AsposeArgumentException(Messages.getMessage(new byte[]{}));
        }

        PersonalStorage personalStorage = PersonalStorage.create(fileName, 0);
        ImapFolderImporter importer =
                connection == null ?
                        new ImapFolderImporter(this, folders, personalStorage, true, BackupSettings.to_BackupSettings(settings)) :
                        new ImapFolderImporter(connection, folders, personalStorage, true, BackupSettings.to_BackupSettings(settings));

        importer.execute();
    }


    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param outputStream Mail storage stream.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public void backup(IConnection connection, ImapFolderInfoCollection folders, OutputStream outputStream, int settings) {
        ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream s) {
                runBackup(connection, folders, s, BackupSettings.to_BackupSettings(settings));
            }
        });
    }


    /**
     * Creates mail storage file from specified IMAP folders, including sub-folders.
     *
     * @param fileName Mail storage file.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public void backup(ImapFolderInfoCollection folders, String fileName, int settings) {
        backup(null, folders, fileName, BackupSettings.to_BackupSettings(settings));
    }

    /**
     * Exports messages from specified folders to the specified stream.
     *
     * @param outputStream The output stream.
     * @param settings Backup settings.
     * @param folders Collection of folders that must be exported.
     */
    public void backup(ImapFolderInfoCollection folders, final OutputStream outputStream, final int settings) {
        ActionHelper.execute(new StreamAction(outputStream) {
            @Override
            public void invoke(Stream s) {
                runBackup(folders,s,BackupSettings.to_BackupSettings(settings));
            }
        });
    }

    public IAsyncResult beginChangeMessageFlags(IConnection connection,
                                                   Iterable<ImapMessageInfo> messageSet,
                                                   ImapMessageFlags flags, long modificationSequence) {
        return beginChangeMessageFlags(connection, messageSet, flags, modificationSequence, null, null);
    }

    public IAsyncResult beginChangeMessageFlags(IConnection connection,
                                                   Iterable<ImapMessageInfo> messageSet,
                                                   ImapMessageFlags flags, long modificationSequence,
                                                   AsyncCallback callback) {
        return beginChangeMessageFlags(connection, messageSet, flags, modificationSequence, callback, null);
    }

    /**
     * Asynchronously changes the flags of several messages.
     *
     * @param messageSet The messages whose unique ids are used.
     * @param flags The message flags.
     * @param modificationSequence The modification sequence.
     * @param callback Programmer-defined callback invoked when the asynchronous operation completes.
     * @param state A user-defined object that qualifies or contains information about an asynchronous operation.
     * @return The <see cref="IAsyncResult"/> object that represent the asynchronous call.
     */
    @SuppressWarnings("unchecked")
    public IAsyncResult beginChangeMessageFlags(IConnection connection,
                                                   Iterable<ImapMessageInfo> messageSet,
                                                   ImapMessageFlags flags, long modificationSequence,
                                                   AsyncCallback callback,
                                                   Object state) {
        List uniqueIdList = new List<>();
        for (ImapMessageInfo info : messageSet)
        {
            uniqueIdList.addItem(info.getUniqueId());
        }
        ImapStoreCommand command =
                connection == null ?
                        new ImapStoreCommand(this, flags, 2, modificationSequence, uniqueIdList, true) :
                        new ImapStoreCommand(connection, flags, 2, modificationSequence, uniqueIdList, true);

        return command.beginExecute(callback, state);
    }


    public IAsyncResult beginChangeMessageFlags(
            Iterable<ImapMessageInfo> messageSet,
            ImapMessageFlags flags, long modificationSequence) {
        return beginChangeMessageFlags(null, messageSet, flags, modificationSequence, null, null);
    }


    public IAsyncResult beginChangeMessageFlags(
            Iterable<ImapMessageInfo> messageSet,
            ImapMessageFlags flags, long modificationSequence,
            AsyncCallback callback) {
        return beginChangeMessageFlags(null, messageSet, flags, modificationSequence, callback, null);
    }


    public IAsyncResult beginChangeMessageFlags(
            Iterable<ImapMessageInfo> messageSet,
            ImapMessageFlags flags, long modificationSequence,
            AsyncCallback callback,
            Object state) {
        return beginChangeMessageFlags(null, messageSet, flags, modificationSequence, callback, state);
    }

    public IAsyncResult beginChangeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageSet, ImapMessageFlags flag) {
        return beginChangeMessageFlags(connection, messageSet, flag, 0, null, null);
    }


    public IAsyncResult beginChangeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageSet, ImapMessageFlags flag, AsyncCallback callback) {
        return beginChangeMessageFlags(connection, messageSet, flag, 0, callback, null);
    }


    public IAsyncResult beginChangeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageSet, ImapMessageFlags flag, AsyncCallback callback, Object state) {
        return beginChangeMessageFlags(connection, messageSet, flag, 0, callback, state);
    }


    public IAsyncResult beginChangeMessageFlags(Iterable<ImapMessageInfo> messageSet, ImapMessageFlags flag) {
        return beginChangeMessageFlags(null, messageSet, flag, 0, null, null);
    }


    public IAsyncResult beginChangeMessageFlags(Iterable<ImapMessageInfo> messageSet, ImapMessageFlags flag, AsyncCallback callback) {
        return beginChangeMessageFlags(null, messageSet, flag, 0, callback, null);
    }


    public IAsyncResult beginChangeMessageFlags(Iterable<ImapMessageInfo> messageSet, ImapMessageFlags flag, AsyncCallback callback, Object state) {
        return beginChangeMessageFlags(null, messageSet, flag, 0, callback, state);
    }


    public IAsyncResult beginChangeMessageFlagsByUids(IConnection connection,
                                                          Iterable<String> messageSet,
                                                          ImapMessageFlags flags, long modificationSequence) {
        return beginChangeMessageFlagsByUids(connection, messageSet, flags, modificationSequence, null, null);
    }


    public IAsyncResult beginChangeMessageFlagsByUids(IConnection connection,
                                                          Iterable<String> messageSet,
                                                          ImapMessageFlags flags, long modificationSequence,
                                                          AsyncCallback callback) {
        return beginChangeMessageFlagsByUids(connection, messageSet, flags, modificationSequence, callback, null);
    }


    /**
     * Asynchronously changes the flags of several messages.
     *
     * @param messageSet The set of messages unique ids.
     * @param flags The message flags.
     * @param modificationSequence The modification sequence.
     * @param callback Programmer-defined callback invoked when the asynchronous operation completes.
     * @param state A user-defined object that qualifies or contains information about an asynchronous operation.
     * @return The <see cref="IAsyncResult"/> object that represent the asynchronous call.
     */
    public IAsyncResult beginChangeMessageFlagsByUids(IConnection connection,
                                                          Iterable<String> messageSet,
                                                          ImapMessageFlags flags, long modificationSequence,
                                                          AsyncCallback callback,
                                                          Object state) {
        ImapStoreCommand command =
                connection == null ?
                        new ImapStoreCommand(this, flags, 2, modificationSequence, messageSet, true) :
                        new ImapStoreCommand(connection, flags, 2, modificationSequence, messageSet, true);

        return command.beginExecute(callback, state);
    }


    public IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection,
                                                               Iterable<Integer> messageSet,
                                                               ImapMessageFlags flags, long modificationSequence) {
        return beginChangeMessageFlagsBySequences(connection, messageSet, flags, modificationSequence, null, null);
    }


    public IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection,
                                                               Iterable<Integer> messageSet,
                                                               ImapMessageFlags flags, long modificationSequence,
                                                               AsyncCallback callback) {
        return beginChangeMessageFlagsBySequences(connection, messageSet, flags, modificationSequence, callback, null);
    }


    /**
     * Asynchronously changes the flags of several messages.
     *
     * @param messageSet The set of messages sequence numbers.
     * @param flags The message flags.
     * @param modificationSequence The modification sequence.
     * @param callback Programmer-defined callback invoked when the asynchronous operation completes.
     * @param state A user-defined object that qualifies or contains information about an asynchronous operation.
     * @return The <see cref="IAsyncResult"/> object that represent the asynchronous call.
     */
    public IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection,
                                                               Iterable<Integer> messageSet,
                                                               ImapMessageFlags flags, long modificationSequence,
                                                               AsyncCallback callback,
                                                               Object state) {
        ImapStoreCommand command =
                connection == null ?
                        new ImapStoreCommand(this, flags, 2, modificationSequence, messageSet, 1) :
                        new ImapStoreCommand(connection, flags, 2, modificationSequence, messageSet, 1);

        return command.beginExecute(callback, state);
    }


    public IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> messageSet,
                                                          ImapMessageFlags flags, long modificationSequence) {
        return beginChangeMessageFlagsByUids(null, messageSet, flags, modificationSequence, null, null);
    }


    public IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> messageSet,
                                                          ImapMessageFlags flags, long modificationSequence,
                                                          AsyncCallback callback) {
        return beginChangeMessageFlagsByUids(null, messageSet, flags, modificationSequence, callback, null);
    }


    public IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> messageSet,
                                                          ImapMessageFlags flags, long modificationSequence,
                                                          AsyncCallback callback,
                                                          Object state) {
        return beginChangeMessageFlagsByUids(null, messageSet, flags, modificationSequence, callback, state);
    }


    public IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> messageSet,
                                                               ImapMessageFlags flags, long modificationSequence) {
        return beginChangeMessageFlagsBySequences(null, messageSet, flags, modificationSequence, null, null);
    }


    public IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> messageSet,
                                                               ImapMessageFlags flags, long modificationSequence,
                                                               AsyncCallback callback) {
        return beginChangeMessageFlagsBySequences(null, messageSet, flags, modificationSequence, callback, null);
    }


    public IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> messageSet,
                                                               ImapMessageFlags flags, long modificationSequence,
                                                               AsyncCallback callback,
                                                               Object state) {
        return beginChangeMessageFlagsBySequences(null, messageSet, flags, modificationSequence, callback, state);
    }

    public IAsyncResult beginChangeMessageFlagsByUids(IConnection connection, Iterable<String> messageSet, ImapMessageFlags flag) {
        return beginChangeMessageFlagsByUids(connection, messageSet, flag, 0, null, null);
    }


    public IAsyncResult beginChangeMessageFlagsByUids(IConnection connection, Iterable<String> messageSet, ImapMessageFlags flag, AsyncCallback callback) {
        return beginChangeMessageFlagsByUids(connection, messageSet, flag, 0, callback, null);
    }

    public IAsyncResult beginChangeMessageFlagsByUids(IConnection connection, Iterable<String> messageSet, ImapMessageFlags flag, AsyncCallback callback, Object state) {
        return beginChangeMessageFlagsByUids(connection, messageSet, flag, 0, callback, state);
    }


    public IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection, Iterable<Integer> messageSet, ImapMessageFlags flag) {
        return beginChangeMessageFlagsBySequences(connection, messageSet, flag, 0, null, null);
    }


    public IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection, Iterable<Integer> messageSet, ImapMessageFlags flag, AsyncCallback callback) {
        return beginChangeMessageFlagsBySequences(connection, messageSet, flag, 0, callback, null);
    }


    public IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection, Iterable<Integer> messageSet, ImapMessageFlags flag, AsyncCallback callback, Object state) {
        return beginChangeMessageFlagsBySequences(connection, messageSet, flag, 0, callback, state);
    }


    public IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> messageSet, ImapMessageFlags flag) {
        return beginChangeMessageFlagsByUids(null, messageSet, flag, 0, null, null);
    }


    public IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> messageSet, ImapMessageFlags flag, AsyncCallback callback) {
        return beginChangeMessageFlagsByUids(null, messageSet, flag, 0, callback, null);
    }

}
